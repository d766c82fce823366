/*
 * Identity part of the authentication body. It pairs a methods list holding only the entry
 * password with an APassword that carries the credentials.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/* AIdentity_v3 class */
public class AIdentity {

    /* Methods */
    @Expose
    private List<String> methods;
    
    /* Password */
    @Expose
    private APassword password;
    
    /* Constants */
    private static final String METHOD = "password";
    
    /* Constuctor parameters check */
    public AIdentity(String id, String password) {
    	// Each instance gets a fresh list, so changing one identity's methods never touches
    	// another. With the single add, the list serializes as a one-element array.
    	this.methods = new ArrayList<>();
    	this.methods.add(METHOD);
    	this.password = new APassword(id, password);
    }
    
    public List<String> getMethods() {
		return methods;
	}
    
    public APassword getPassword() {
		return password;
	}
}
