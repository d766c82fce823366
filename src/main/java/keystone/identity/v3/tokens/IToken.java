/*
 * Token object filled by Gson from a token response. It has no setters or constructor, so its
 * fields are set only by reflection and stay null when the JSON lacks a key. Token reads
 * expires_at and user from it.
 */
package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

import java.util.List;

/* IToken_v3 class */
public class IToken {
    
    @Expose
    private List<String> methods;
    
    @Expose
    private String expires_at;
    
    @Expose
    private IExtras extras;
    
    @Expose
    private IUser user;
    
    @Expose
    private List<String> audit_ids;
    
    @Expose
    private String issued_at;

	public List<String> getMethods() {
		return methods;
	}

	public String getExpires_at() {
		return expires_at;
	}

	public IExtras getExtras() {
		return extras;
	}

	public IUser getUser() {
		return user;
	}

	public List<String> getAudit_ids() {
		return audit_ids;
	}

	public String getIssued_at() {
		return issued_at;
	}
}
