package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

/* IDomain_v3 class */
public class IDomain {

    /**
     * Filled by Gson from the user's domain in the token response.
     */
    @Expose
    private String id;

	/**
	 * This is null when the token's user carries no domain object, since Gson leaves missing
	 * fields unset.
	 */
	public String getId() {
		return id;
	}
}
