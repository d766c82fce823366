package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

/*
 * Emails_SCIM class
 * Class containing the user's email
 */
public class Email {
	
	/* Value */
	@Expose
	private String value;
	
	/* Constuctor parameters check */
	public Email(es.um.security.idm.entities.attributes.Email email) {
		Assert.assertNotNull("\"Email (Email_SCIM class)\" parameter cannot be NULL", email);
		
		// Only the wrapper object is checked for null; its value is copied even if null.
		this.value = email.getValue();
	}
	
	/* Getters */
	public String getValue() {
		return value;
	}
}
