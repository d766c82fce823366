package keystone.identity.v3.tokens;

import com.google.gson.annotations.Expose;

/* ADomain_v3 class */
public class ADomain {

    /* Id */
    @Expose
    private String id = "default";
    
    /* Constuctor parameters check */
    public ADomain(String id) {
    	this();
    	
    	// A null id keeps the field initializer value, so the domain id is never null.
    	if(id != null) this.id = id;
    }
   
  //default constructor for JSON Parsing (Marshalling class)
    public ADomain(){
    }

	public String getId() {
		return id;
	}
}
