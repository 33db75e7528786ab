package unnamed;

/** Stand-in for a protobuf message schema of Firebase's internals (obfuscated). */
public interface jz2 {
}
