package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

/*
 * X509Certificates_SCIM class
 * Class containing the user's certificate
 */
public class X509Certificate {
		
	/* Value */
	@Expose
	private String value;
	
	/* Constuctor parameters check */
	public X509Certificate(es.um.security.idm.entities.attributes.X509Certificate cert) {
		// A null certificate entry stops the whole user conversion.
		Assert.assertNotNull("\"Cert (X509Certificate_SCIM class)\" parameter cannot be NULL", cert);		
		
		// The value string is copied without checks; a null value is kept.
		this.value = cert.getValue();
	}
	
	/* Getters */
	public String getValue() {
		return value;
	}
}
