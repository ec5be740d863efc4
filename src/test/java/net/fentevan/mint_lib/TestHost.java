package net.fentevan.mint_lib;

import net.fentevan.mint_lib.entity.mob.VariantMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** Does Forge's part for the tests: the side, the mod's bus, and MINT_Lib's construction. */
public final class TestHost {
    public static IEventBus start(Dist dist) {
        FMLEnvironment.dist = dist;
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        new MINT_Lib();
        return modBus;
    }

    /** A mob of a mod that uses the library. */
    public static class Deer extends VariantMob {
        public Deer(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }
}
