// Stand-in for the loader's Mixin service: an agent that applies a mixin config to the stand-in game.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer, IClassBytecodeProvider, IGlobalPropertyService {
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;

	public static void premain(final String config, final Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", MixinAgent.class.getName());
		MixinBootstrap.init();
		Mixins.addConfiguration(config);
		final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.DEFAULT);
		instrumentation.addTransformer(new MixinAgent());
	}

	@Override
	public byte[] transform(final ClassLoader loader, final String name, final Class<?> type, final ProtectionDomain domain, final byte[] bytes) {
		// Only classes under net/minecraft/ pass through Mixin here, unlike a loader, which also
		// transforms mod classes; returning null keeps any other class's bytes as loaded.
		return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
	}

	@Override
	public void offer(final IMixinInternal internal) {
		if (internal instanceof final IMixinTransformerFactory factory) {
			transformer = factory.createTransformer();
		}
		super.offer(internal);
	}

	@Override
	public String getName() {
		return "standin";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return null;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(final String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	@Override
	public ClassNode getClassNode(final String name) throws IOException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(final String name, final boolean runTransformers) throws IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(final String name, final boolean runTransformers, final int readerFlags) throws IOException {
		final ClassNode node = new ClassNode();
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			new ClassReader(in).accept(node, readerFlags);
		}
		return node;
	}

	// Mixin resolves each name once and keeps the key, so a new key object is enough.
	@Override
	public IPropertyKey resolveKey(final String name) {
		return new IPropertyKey() {
		};
	}

	@Override
	public <T> T getProperty(final IPropertyKey key) {
		return getProperty(key, null);
	}

	@Override
	public void setProperty(final IPropertyKey key, final Object value) {
		PROPERTIES.put(key, value);
	}

	@Override
	public <T> T getProperty(final IPropertyKey key, final T defaultValue) {
		return (T) PROPERTIES.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(final IPropertyKey key, final String defaultValue) {
		return PROPERTIES.containsKey(key) ? PROPERTIES.get(key).toString() : defaultValue;
	}
}
