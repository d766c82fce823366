/*
 * Holds a password string as a serializable attribute value; a null argument throws
 * AssertionError, and toString returns the text unchanged.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Password implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;
	
	public Password(String value){
		Assert.assertNotNull("\"Value (Password class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
