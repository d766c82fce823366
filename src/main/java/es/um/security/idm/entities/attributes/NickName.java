/*
 * Holds a nickname string as a serializable attribute value; JUnit's assertNotNull turns a null
 * argument into AssertionError, and toString returns the text.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class NickName implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;
	
	public NickName(String value){
		Assert.assertNotNull("\"Value (NickName class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
