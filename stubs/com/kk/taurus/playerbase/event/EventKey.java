// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the keys of an event's Bundle.
package com.kk.taurus.playerbase.event;

public interface EventKey {
    String INT_ARG1 = "int_arg1";
    String INT_ARG2 = "int_arg2";
    String INT_ARG3 = "int_arg3";
    String INT_DATA = "int_data";
    String SERIALIZABLE_DATA = "serializable_data";
}
