/*
 * IdMAdminException subtype that carries only a message, so catching the base type also catches
 * it.
 */
package es.um.security.idm.admin;

public class IdMAdminConnectivityException extends IdMAdminException {

	private static final long serialVersionUID = 1L;
	
	public IdMAdminConnectivityException(String msg){
		super(msg);
	}

}
