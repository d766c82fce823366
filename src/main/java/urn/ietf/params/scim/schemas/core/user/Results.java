/*
 * Deserialization target for a SCIM list response. Gson fills totalResults, the user list from the
 * capitalized Resources key, and schemas.
 */
package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*
 * Results class
*/
public class Results {
	
	/* Total results */
    @Expose
    private int totalResults;
    
    /* Users */
    @Expose
    @SerializedName("Resources")
    private List<User> resources;
    
    /* Schemas */
    @Expose
    private List<String> schemas;
    
    /* Getters */
    public int getTotalResults() {
		return totalResults;
	}
    
	public List<User> getResources() {
		// A missing Resources key leaves the field null. The getter stores a new empty list, so
		// callers can iterate or add without null checks and see the same list on later calls;
		// getSchemas works the same way.
		if(resources == null) {
			resources = new ArrayList<>();
		}
		
		return resources;
	}
	
	public List<String> getSchemas() {
		if(schemas == null) {
			schemas = new ArrayList<>();
		}
		
		return schemas;
	}
	
}
