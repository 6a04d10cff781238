/*
 * Declares three constants, MinMax, Max and Min, which carry no fields or behaviour.
 */
package com.ixvevio.data.model;

public enum MinMaxMode {
    MinMax,
    Max,
    Min
}
