/*
 * Leaf of the authentication body, holding the user id and password strings; both are required to
 * be non-null.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

/* AUser_v3 class */
public class AUser {

    /* Id */
    @Expose
    private String id;
    
    /* Password */
    @Expose
    private String password = "";
    
    /* Constuctor parameters check */
    public AUser(String id, String password) {
    	// A null id or password throws AssertionError, while an empty string passes. The
    	// assignments below always replace the field initializer value.
    	Assert.assertNotNull("\"Id (AUser_v3 class)\" parameter cannot be NULL", id);    	
    	Assert.assertNotNull("\"Password (AUser_v3 class)\" parameter cannot be NULL", password);
    	
    	this.id = id;
    	this.password = password;
    }
    
    public String getId() {
		return id;
	}
    
    public String getPassword() {
		return password;
	}

}
