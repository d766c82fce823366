/*
 * Holds the AUser with the id and password, which Gson nests under the key user between the
 * identity and the credential strings.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

/* APassword_v3 class */
public class APassword {

    /* User */
    @Expose
    AUser user;
    
    /* Constuctor parameters check */
    public APassword(String id, String password) {
    	this.user = new AUser(id, password);
    }
    
    public AUser getUser() {
		return user;
	}
}
