/*
 * Severity labels that Logger prints in brackets, such as "[Error]", before each line.
 */
package com.e.a.log;

/**
 * 日志级别
 */
public enum LogLevel {
    Info, Error, Warn
}
