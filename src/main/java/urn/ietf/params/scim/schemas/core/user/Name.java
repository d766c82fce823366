package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

/*
 * Name_SCIM class
 * Class containing the user's name
 */
public class Name {
	
	/* Formatted name */
	@Expose
	private String formatted;
	
	/* Constuctor parameters check */
	public Name(es.um.security.idm.entities.attributes.Name name) {
		Assert.assertNotNull("\"Name (Name_SCIM class)\" parameter cannot be NULL", name);
		
		// Only the formatted form of the name is carried over; a null formatted value is kept.
		this.formatted = name.getFormatted();
	}
	
	/* Getters */
	public String getFormatted() {
		return formatted;
	}
}
