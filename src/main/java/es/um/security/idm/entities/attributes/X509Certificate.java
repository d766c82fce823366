/*
 * Wraps one certificate held as a string, taken from a plain string or from a SCIM certificate
 * entry, and toString yields that bare string for User.toString to print.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class X509Certificate implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;

	public X509Certificate(String value){
		Assert.assertNotNull("\"Value (X509Certificate class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public X509Certificate(urn.ietf.params.scim.schemas.core.user.X509Certificate cert){
		Assert.assertNotNull("\"Cert (X509Certificate class)\" parameter cannot be NULL", cert);
		
		// Only the value of the SCIM entry is kept.
		this.value = cert.getValue();
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
