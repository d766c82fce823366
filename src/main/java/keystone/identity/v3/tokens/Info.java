/*
 * Top-level response wrapper whose token field Gson fills from the token key.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

public class Info {

	/* Token */
    @Expose
    IToken token;
	
	public IToken getToken() {
		return token;
	}
}
