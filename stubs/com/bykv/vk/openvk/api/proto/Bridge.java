/* Stand-in for the Pangle SDK's value bridge interface (com.bykv.vk.openvk.api.proto.Bridge); the project only passes it around. */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
