/*
 * Holds a user's login name as a serializable attribute value; null is refused with AssertionError
 * from JUnit, and toString returns the name.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class UserName implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;
	
	public UserName(String value){
		Assert.assertNotNull("\"Value (UserName class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
