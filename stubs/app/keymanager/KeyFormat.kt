// Stand-in for a Tink key manager's key format, which no registry serves under a public name.
package app.keymanager

interface KeyFormat
