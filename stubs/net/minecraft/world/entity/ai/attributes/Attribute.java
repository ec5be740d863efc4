// Stand-in for Minecraft 1.20.1 (not the game's code): an attribute, by its name.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    Attribute(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
