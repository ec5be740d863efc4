// Stand-in for Minecraft 1.20.1 (not the game's code): runs buildRecipes; the stand-in writes no recipe files.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    public RecipeProvider(PackOutput output) {
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        m_245200_(recipe -> {
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
