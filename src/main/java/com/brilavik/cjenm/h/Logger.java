/*
 * Same logging switches and output as the util Logger it extends.
 */
package com.brilavik.cjenm.h;

public class Logger extends com.brilavik.cjenm.util.Logger {
}
