/*
 * Wraps one email address string, taken from a plain string or from a SCIM email, and toString
 * returns the bare value that User.toString prints.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Email implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;
	
	public Email(String value){
		Assert.assertNotNull("\"Value (Email class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public Email(urn.ietf.params.scim.schemas.core.user.Email email){
		Assert.assertNotNull("\"Email (Email class)\" parameter cannot be NULL", email);
		
		// Only the value is kept from the SCIM email.
		this.value = email.getValue();
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
