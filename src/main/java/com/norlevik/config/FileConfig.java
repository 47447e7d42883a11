/*
 * Maps operator indexes to their configuration-file keys: index 0 is mobile, 1 is unicom and 2 is
 * telecom.
 */
package com.norlevik.config;

import java.util.Arrays;
import java.util.List;

public class FileConfig {
    /**
     * 运营商在OperatorConfiguration.txt中的key，按运营商序号排列
     */
    public static final List<String> OPERATOR_KEYS = Arrays.asList("mobile", "unicom", "telecom");
}
