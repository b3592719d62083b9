/*
 * A single list of string-keyed maps, shared by the whole process through a static mutable field.
 */
package com.sytenex.zfcg.common.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {
    public static List<Map<String,Object>> data = new ArrayList<>();
}
