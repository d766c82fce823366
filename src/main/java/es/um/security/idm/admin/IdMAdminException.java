/*
 * Checked exception that carries only a message, and every IdMAdmin operation declares it.
 */
package es.um.security.idm.admin;

public class IdMAdminException extends Exception {

	private static final long serialVersionUID = 1L;

	public IdMAdminException(String msg){
		super(msg);
	}

}
