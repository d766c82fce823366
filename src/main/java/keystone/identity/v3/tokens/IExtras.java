package keystone.identity.v3.tokens;

/* IExtras_v3 class */
public class IExtras {
}
