/*
 * Wraps one boolean, such as a user's active flag, as a serializable attribute value; toString
 * gives "true" or "false".
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

public class Active implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private boolean value;
	
	public Active(boolean value){
		this.value = value;
	}
	
	public boolean getValue(){
		return this.value;
	}
	
	public String toString(){
		return String.valueOf(this.getValue());
	}


}
