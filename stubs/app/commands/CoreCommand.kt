// Stand-in for a KARTE SDK command, under an app name that no registry serves: the kind picks the command.
package app.commands

class CoreCommand(val kind: Int)
