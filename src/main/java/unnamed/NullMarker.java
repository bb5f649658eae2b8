package unnamed;

/**
 * Stand-in object that compares equal to null and prints as "null".
 */
final class NullMarker {
   
    private NullMarker() {
        
    }

    NullMarker(byte b) {
        this();
    }
    
    protected final Object clone() {
        return this;
    }
    
    public final boolean equals(Object obj) {
        // Equal to null and to this same instance only, not to other NullMarker instances.
        return obj==null || obj==this;
    }
    
    public final String toString() {
        return "null";
    }
}
