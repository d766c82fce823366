/*
 * Wraps an AIdentity built from the same id and password. Gson writes it under the key identity
 * when it serializes an Authentication.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

/* AAuth_v3 class */
public class AAuth {

    /* Identity */
    @Expose
    AIdentity identity;
    
    /* Constuctor parameters check */
    public AAuth(String id, String password) {
    	this.identity = new AIdentity(id, password);
    }
    
    public AIdentity getIdentity() {
		return identity;
	}
}
