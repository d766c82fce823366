/*
 * Root of the authentication request body. Serializing it with Gson yields the auth, identity,
 * methods and password.user nesting built by the constructor chain.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

public class Authentication {

	/* Authentication */
    @Expose
    AAuth auth;
	
	/* Constuctor parameters check */
    public Authentication(String id, String password){
    	this.auth = new AAuth(id, password);
    }
    
    public AAuth getAuth() {
		return auth;
	}
}
