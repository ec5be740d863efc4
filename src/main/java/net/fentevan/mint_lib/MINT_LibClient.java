/*
 * Implements Fabric's client initializer hook, whose client startup method performs no work.
 */
package net.fentevan.mint_lib;

import net.fabricmc.api.ClientModInitializer;

public class MINT_LibClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient() {
    }
}
