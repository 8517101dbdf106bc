// Stand-in for an obfuscated name in Tink's shaded protobuf (a key message) that no registry
// serves.
package com.google.crypto.tink.shaded.protobuf

interface K_2
