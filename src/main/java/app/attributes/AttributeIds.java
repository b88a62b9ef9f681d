package app.attributes;

/**
 * Attribute resource ids of a styleable.
 */
public final class AttributeIds {
    /**
     * Ten consecutive attribute ids; their order fixes each attribute's index in a
     * styled-attribute lookup.
     */
    public static final int[] attributeIds = new int[]{0x7f0403fc,0x7f0403fd,0x7f0403fe,0x7f0403ff,0x7f040400,0x7f040401,0x7f040402,0x7f040403,0x7f040404,0x7f040405};
}
