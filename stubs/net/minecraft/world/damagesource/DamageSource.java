// Stand-in for Minecraft's DamageSource: the entity that caused the damage, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7639_) {} // m_7639_(): getEntity()
