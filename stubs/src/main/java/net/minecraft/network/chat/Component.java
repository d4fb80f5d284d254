// Stand-in for Minecraft 26.1's Component.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.locale.Language;

public record Component(String text, Object[] args, boolean translate) {
    public static Component literal(String text) { return new Component(text, new Object[0], false); }
    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }
    public String getString() {
        if (!translate) { return text; }
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(Language.get(text), resolved);
    }
}
