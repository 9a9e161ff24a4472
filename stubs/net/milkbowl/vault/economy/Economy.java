// Stand-in for Vault's economy service type.
package net.milkbowl.vault.economy;

public interface Economy {
}
