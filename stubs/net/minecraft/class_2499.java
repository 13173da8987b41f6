// Stand-in for Minecraft 1.20.1's NbtList (net.minecraft.class_2499): a list of tags of one type.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();
    byte elementType = 0;

    public class_2499() {}

    public int size() { return elements.size(); }

    public class_2520 get(int index) { return elements.get(index); }

    public class_2520 set(int index, class_2520 element) { return elements.set(index, element); }

    /**
     * This stub accepts an element of a type other than the first element's type. Minecraft's
     * NbtList throws UnsupportedOperationException on such an add or set.
     */
    public void add(int index, class_2520 element) {
        if (elements.isEmpty()) elementType = element.getType();
        elements.add(index, element);
    }

    public class_2520 remove(int index) { return elements.remove(index); }

    public class_2487 method_10602(int index) { return elements.get(index) instanceof class_2487 tag ? tag : new class_2487(); }

    public String method_10608(int index) { return elements.get(index) instanceof class_2519 tag ? tag.asString() : ""; }

    public byte getType() { return 9; }

    public void write(DataOutput out) throws IOException {
        out.writeByte(elements.isEmpty() ? 0 : elementType);
        out.writeInt(elements.size());
        for (class_2520 element : elements) element.write(out);
    }
}
