/* Stand-in for a layout node constructor type under the name `node.NodeConstructor`. */
package node

class NodeConstructor
