/*
 * SCIM form of the user domain, holding only the entity domain's value. User serializes it under
 * its keystone extension key.
 */
package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

public class Domain {
	
	/* Domain id */
	@Expose
	private String domain_id;
	
	/* Constuctor parameters check */
	public Domain(es.um.security.idm.entities.attributes.Domain domain) {
		Assert.assertNotNull("\"Domain (Domain_SCIM class)\" parameter cannot be NULL", domain);
		
		this.domain_id = domain.getValue();
	}
	
	/* Getter */
	public String getDomainId() {
		return this.domain_id;
	}

}
