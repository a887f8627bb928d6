package com.valdenix.baselibrary.utils.part.log.database.mapper;

/**
 * 日志—数据库
 *
 */
public interface LoggerMapper {
}
