// Stand-in for an obfuscated Tink name (a key manager's key format) that no registry serves.
package G0

interface KeyFormat
