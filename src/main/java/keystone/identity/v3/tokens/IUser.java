/*
 * User object inside a deserialized token. Token takes id and domain.getId() from it, and any key
 * absent from the JSON leaves its field null.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

/* IUser_v3 class */
public class IUser {

    @Expose
    private String id;
    
    @Expose
    private String name;
    
    @Expose
    private IDomain domain;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public IDomain getDomain() {
		return domain;
	}
}
