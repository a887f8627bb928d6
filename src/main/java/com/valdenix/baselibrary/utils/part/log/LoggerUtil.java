/*
 * Wraps a log4j Logger that writes to logcat and to a rolling file in the app's log folder,
 * prefixing each message with the calling thread, file and line. Static error/info/debug/trace
 * methods format and emit messages. When IS_SAVE_DB_FLAG is on, error and info also pass the
 * message to the singleton's insertLogs. insertLogs builds a LoggerEntityVo with device, network
 * and user details on RxJava threads and appends its JSON to a per-session record file. initLog
 * must run on the singleton first: it stores the context, tenant, business id and log type,
 * creates that record file and configures log4j. Without it, insertLogs returns early because
 * context, businessId or logFilePath is missing.
 */
package com.valdenix.baselibrary.utils.part.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.beans.LoggerEntityVo;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseUtils;
import com.valdenix.baselibrary.utils.CpuTemperature;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.IpUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.part.log.enums.LogTypeEnum;
import com.valdenix.performance.net.Net;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * <p>简介：日志工具类</p>
 */
public class LoggerUtil {
    /**
     * android loger 操作类
     **/
    public static Logger logger = Logger.getLogger("kuaibao");
    /**
     * 应用名称 --方便通过日志工具定位是哪个应用
     **/
    public static String APP_NAME = "kuaibao";

    public static String dayPattern = "dd";
    /**
     * 打印开关
     **/
    public static boolean logFlag = true;

    /**
     * Absolute path returned by createLogFile; when empty or null, insertLogs does nothing.
     */
    public String logFilePath;
    public LogTypeEnum logType;
    public String tenantId;
    public String businessId;

    /**
     * Set by initLog and used for preferences, device queries and the log folder.
     */
    public Context context;

    /**
     * ipAddress and cpuTemp are captured once in initLog when record saving is enabled, then
     * copied into every record.
     */
    public String ipAddress;
    public String cpuTemp;

    /**
     * 是否保存到数据库 开关
     */
    public static boolean IS_SAVE_DB_FLAG = false;

    public volatile int logCount;
    /**
     * 保留的日志文件个数
     */
    public final int maxFileCount = 5;

    /**
     * Used for subscribeOn in insertLogs and reset to the io scheduler if it was nulled.
     */
    public Scheduler ioScheduler = Schedulers.io();

    public static void error(Object... msgs) {
        try {
            // Nothing is logged when logging is off or no arguments are given; the first argument
            // is the title for buildMessage.
            if (!logFlag || null == msgs || msgs.length <= 0) {
                return;
            }
            // Called from here so the first stack frame outside LoggerUtil is the caller of error.
            String callerInfo = getCallerInfo();
            String msg = buildMessage(msgs);
            if (callerInfo != null) {
                // The varargs form ends with ';', e.g. "[ main: MainActivity:42 ] - title:k=v;".
                logger.error(MessageFormat.format("{0} - {1};", callerInfo, msg));
            } else {
                logger.error(MessageFormat.format("{0};", msg));
            }

            if (IS_SAVE_DB_FLAG) {
                // The record gets the message without the caller prefix; insertLogs captures its
                // own file and method.
                getInstance().insertLogs(msg, "error");
            }
        } catch (Exception e) {
            // 异常日志工具类不做进一步处理
            e.printStackTrace();
        }
    }

    public static void info(Object... msgs) {
        try {
            if (!logFlag || null == msgs || msgs.length <= 0) {
                return;
            }
            String callerInfo = getCallerInfo();
            String msg = buildMessage(msgs);
            if (callerInfo != null) {
                logger.info(MessageFormat.format("{0} - {1};", callerInfo, msg));
            } else {
                logger.info(MessageFormat.format("{0};", msg));
            }
            if (IS_SAVE_DB_FLAG) {
                getInstance().insertLogs(msg, "info");
            }
        } catch (Exception e) {
            // 异常日志工具类不做进一步处理
            e.printStackTrace();
        }
    }

    /**
     * The single-String form adds no trailing ';' and skips buildMessage, so no colon is inserted.
     */
    public static void error(String msg) {
        try {
            if (logFlag) {
                String callerInfo = getCallerInfo();
                if (callerInfo != null) {
                    logger.error(MessageFormat.format("{0} - {1}", callerInfo, msg));
                } else {
                    logger.error(msg.toString());
                }
                if (IS_SAVE_DB_FLAG) {
                    getInstance().insertLogs(msg.toString(), "error");
                }
            }
        } catch (Exception e) {
            // 异常日志工具类不做进一步处理
            e.printStackTrace();
        }
    }

    public static void info(String msg) {
        try {
            if (logFlag) {
                String callerInfo = getCallerInfo();
                if (callerInfo != null) {
                    logger.info(MessageFormat.format("{0} - {1}", callerInfo, msg));
                } else {
                    logger.info(msg.toString());
                }
                if (IS_SAVE_DB_FLAG) {
                    getInstance().insertLogs(msg.toString(), "info");
                }
            }
        } catch (Exception e) {
            // 异常日志工具类不做进一步处理
            e.printStackTrace();
        }
    }

    /**
     * debug and trace have no try/catch and never save records; once initLog sets the root level
     * to INFO, log4j drops them.
     */
    public static void debug(String msg) {
        if (logFlag) {
            String callerInfo = getCallerInfo();
            if (callerInfo != null) {
                logger.debug(MessageFormat.format("{0} - {1}", callerInfo, msg));
            } else {
                logger.debug(msg.toString());
            }
        }
    }

    public static void trace(String msg) {
        if (logFlag) {
            String callerInfo = getCallerInfo();
            if (callerInfo != null) {
                logger.trace(MessageFormat.format("{0} - {1}", callerInfo, msg));
            } else {
                logger.trace(msg.toString());
            }
        }
    }

    /**
     * <p> 方法简介：获取调用者的 文件以及代码行数 </p>
     */
    public static String getCallerInfo() {

        // The array starts with VM and Thread frames, then LoggerUtil frames; the first frame that
        // is not native, not Thread and not LoggerUtil is taken as the caller.
        StackTraceElement[] arr = Thread.currentThread().getStackTrace();
        String none = null;
        if (arr == null) {
            return none;
        }
        for (StackTraceElement stackTraceElement : arr) {
            if (!stackTraceElement.isNativeMethod()
                    && !stackTraceElement.getClassName().equals(Thread.class.getName())
                    && !stackTraceElement.getClassName().equals(LoggerUtil.class.getName())) {
                return MessageFormat.format("[ {0}: {1}:{2} ]", Thread.currentThread().getName(),
                        stackTraceElement.getFileName().replace(".java", ""), String.valueOf(stackTraceElement.getLineNumber()));
            }
        }
        // null when no frame qualifies; callers then log the bare message.
        return none;
    }

    /**
     * <p> 方法简介： 堆栈异常数据转换成字符串  </p>
     *
     * @param e 异常
     * @return 堆栈异常的字符串
     */
    public static String stackTraceToString(Exception e) {
        StringWriter writer = null;
        PrintWriter printWriter = null;
        String info = "";
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            info = writer.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (printWriter != null) {
                    printWriter.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Returns an empty string if printing the trace failed.
        return info;
    }

    public LoggerUtil() {
    }

    /**
     * 创建日志管理的对象
     */
    public static volatile LoggerUtil instance = null;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls create only one
     * instance.
     */
    public static LoggerUtil getInstance() {
        if (null == instance) {
            synchronized (LoggerUtil.class) {
                if (null == instance) {
                    instance = new LoggerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 本初始化使用默认目录
     */
    public void initLog(Context context) {
        // Defaults mean no tenant, the default file name, no business id and no log type, so no
        // record file is created.
        initLog(context, null, null, null, null);
    }

    /**
     * @param tag        日志文件名，为空时使用默认文件名
     * @param logTypeStr 日志类型
     */
    public void initLog(Context context, String tenantId, String tag, String businessId, LogTypeEnum logTypeStr) {
        this.context = context;
        this.businessId = businessId;
        this.logType = logTypeStr;
        this.tenantId = tenantId;
        try {
            File file = PartStorageUtil.getFileDirByLog2(context, APP_NAME);
            // The record file is made only when a log type is given and IS_SAVE_DB_FLAG is already
            // true, so the flag must be set before calling initLog.
            if (logTypeStr != null && IS_SAVE_DB_FLAG) {
                //日志类型不为空且开启保存时，创建日志记录文件
                ipAddress = IpUtil.getIPAddress(context);
                // Names look like "<type name>-<yyyyMMddHHmm>.log"; a second initLog in the same
                // minute reuses that file, because createLogFile creates a file only when it is
                // missing.
                logFilePath = createLogFile(MessageFormat.format("{0}-{1}.log", logTypeStr.getName(), DataUtil.getCurrentTimeStr("yyyyMMddHHmm")));
                cpuTemp = CpuTemperature.getCpuTemperature();
            }
            // The default log4j file is "<log dir>/" + APP_NAME + "-all.log"; a non-empty tag
            // replaces the whole file name.
            final LogConfigurator logConfigurator = new LogConfigurator();
            //1、设置日志名称
            logConfigurator.setFileName(StringUtil.isEmpty(tag) ? MessageFormat.format("{0}{1}{2}-{3}.log", file, File.separator, APP_NAME, "all") : MessageFormat.format("{0}{1}{2}", file, File.separator, tag));

            //2、设置当前的最低日志级别为INFO
            logConfigurator.setRootLevel(Level.INFO);
            logConfigurator.setLevel("org.apache", Level.INFO);

            //3、设置日志的格式
            logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
            // Logcat gets the bare message, while file lines carry date, level, category and line
            // number.
            logConfigurator.setLogCatPattern("%m%n");
            // Each file rolls over at 1 MB, and the next setting keeps 5 backups alongside the
            // active file.
            logConfigurator.setMaxFileSize(1024 * 1024);

            //5、设置最多产生Log文件的数量
            logConfigurator.setMaxBackupSize(5);

            logConfigurator.setImmediateFlush(true);

            logConfigurator.setUseLogCatAppender(true);
            logConfigurator.setUseFileAppender(true);
            // Resetting drops previously configured appenders, so a repeated initLog replaces the
            // output instead of duplicating it.
            logConfigurator.setResetConfiguration(true);
            logConfigurator.setInternalDebugging(false);
            //6、配置上面设置的所有属性
            logConfigurator.configure();
        } catch (Exception e) {
            // A configuration failure is only printed; later log calls use whatever log4j
            // configuration already exists.
            e.printStackTrace();
        }

    }

    /**
     * Newest first: comparing f2 to f1 sorts a later lastModified earlier, the same order the
     * lambda in createLogFile uses.
     */
    public static int compareLastModified(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }

    /**
     * 创建日志记录文件,只保留最新的5个文件
     */
    public final String createLogFile(String fileName) {
        try {
            // Record files share this folder with the log4j file, so pruning counts and may remove
            // those files too.
            File file = PartStorageUtil.getFileDirByLog2(context, APP_NAME);
            // 控制 SD 卡中存储的日志文件个数，使 kuaibao 目录下保留最新的 5 个日志文件
            File[] files = file.listFiles();
            if (files != null) {
                // Pruning runs only above maxFileCount: with 8 files sorted newest first, indexes
                // 5 to 7 (the three oldest) are deleted.
                if (files.length > maxFileCount) {
                    Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));

                    for (int i = maxFileCount; i < files.length; i++) {
                        if (!files[i].delete()) {
                            Log.e("TAG", "删除文件失败");
                        }
                    }
                }
                // This walks the same array, so any empty file among the survivors, even the
                // newest, is also removed.
                for (File f : files) {
                    // 对于内容为空的日志文件，直接删除
                    if (f.length() == 0) {
                        f.delete();
                    }
                }
            }
            // The new file is created after pruning, so it is neither counted nor removed in this
            // pass.
            File f = new File(file, fileName);
            if (!f.exists()) {
                f.createNewFile();
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty path on failure leaves insertLogs disabled through its isEmpty check.
        return "";
    }

    /**
     * 异步将日志记录写入日志文件
     */
    @SuppressLint("CheckResult")
    public void insertLogs(String msg, String logLevel) {
        if (!IS_SAVE_DB_FLAG || context == null || TextUtils.isEmpty(businessId) || TextUtils.isEmpty(logFilePath)) {
            return;
        }
        // User fields and the caller method are read on the calling thread; the stack must be
        // captured before switching threads.
        final String userId = PreferenceUtil.getInstance(context).getString("id", "");
        final String userName = PreferenceUtil.getInstance(context).getString("userName", "");
        final String callerFileAndMethod = getCallerFileAndMethod();
        ioScheduler = ioScheduler == null ? Schedulers.io() : ioScheduler;
        // subscribeOn the io scheduler, then observeOn the single scheduler, so every
        // saveLogEntity call runs in order on one shared thread and appends never interleave; map
        // passes the captured msg through unchanged.
        Observable.just(msg).subscribeOn(ioScheduler)
                .observeOn(Schedulers.single())
                .map((Function<String, String>) s -> msg)
                .subscribe(s -> saveLogEntity(callerFileAndMethod, logLevel, userId, userName, s)
                        , LoggerUtil::onInsertError
        );

    }

    /**
     * Save failures are only logged through LogUtil and never reach the caller of error or info.
     */
    public static void onInsertError(Throwable t) throws Throwable {
        LogUtil.e("插入数据库失败", t.getMessage());
    }

    public final void saveLogEntity(String callerFileAndMethod, String logLevel, String userId, String userName, String msg) throws Throwable {
        String logMethod = null;
        String logClass = null;
        if (callerFileAndMethod != null) {
            // "MainActivity--onCreate" splits into class "MainActivity" and method "onCreate";
            // without "--" only the class is set.
            String[] methods = callerFileAndMethod.split("--");
            logClass = methods[0];
            if (methods.length > 1) {
                logMethod = methods[1];
            }
            // A method name over 60 characters keeps its second '$' segment when it has one (as in
            // lambda$onCreate$…, which keeps "onCreate"); otherwise it is cut to its first 60
            // characters.
            if (logMethod != null && logMethod.length() > 60) {
                if (logMethod.contains("$")) {
                    String[] group = logMethod.split("\\$");
                    if (group.length > 1) {
                        logMethod = group[1];
                    } else {
                        logMethod = group[0];
                    }
                } else {
                    logMethod = logMethod.substring(0, 60);
                }
            }
        }

        // The network type is read once and passed to getRssi, so the signal value refers to the
        // same network.
        String networkType = Net.networkType(context);
        String systemVersion = Build.VERSION.RELEASE;
        // One timestamp is shared by the create, update and log times.
        Date date = Calendar.getInstance().getTime();
        LoggerEntityVo loggerEntityVo = new LoggerEntityVo();
        loggerEntityVo.setAppVersion(ApkInfoToolUtil.getVersionName(context));//appVersion
        loggerEntityVo.setBusinessId(businessId);//businessId
        loggerEntityVo.setLogClass(logClass);//logClass
        loggerEntityVo.setLogContent(msg);//logContent
        loggerEntityVo.setLogLevel(logLevel);//日志级别
        loggerEntityVo.setCreateTime(date);
        loggerEntityVo.setUpdateTime(date);
        loggerEntityVo.setLogTime(date);
        loggerEntityVo.setLogMethod(logMethod);//调用方法
        loggerEntityVo.setLogPlatform("Android");
        loggerEntityVo.setMemory(BaseUtils.getSystemAvailableMemorySize(context));//手机可用内存
        loggerEntityVo.setLogType(logType.getName());//logType
        loggerEntityVo.setNetworkType(networkType);//网络类型
        loggerEntityVo.setRecordId(BaseUtils.get32UUID());//recordId
        loggerEntityVo.setSignalValue(Net.getRssi(context, networkType));//信号
        loggerEntityVo.setSystemVersion(systemVersion);
        loggerEntityVo.setTenantId(tenantId);//tenantId
        loggerEntityVo.setUpload(false);
        loggerEntityVo.setUserId(userId);//userId
        loggerEntityVo.setUserName(userName);//userName
        loggerEntityVo.setDeviceId(ApkInfoToolUtil.getDeviceUuid(context));
        loggerEntityVo.setDeviceType(ApkInfoToolUtil.getPhoneModel());
        loggerEntityVo.setCpuTemp(cpuTemp);
        loggerEntityVo.setIpAddress(ipAddress);
        // The CPU rate fields and memoryOccupied are sent as empty strings; of the memory-usage
        // fields only kbappMemoryOccupied is filled.
        loggerEntityVo.setCpuUsedRate("");
        loggerEntityVo.setKbappCpuUsedRate("");
        loggerEntityVo.setMemoryOccupied("");

        loggerEntityVo.setKbappMemoryOccupied(BaseUtils.getSystemTotalUsedMemorySize(context));
        // The record is serialized with fastjson and handed to addLogPrivate together with the
        // record file path.
        PartitionStoragePublicUtil.addLogPrivate(context, JSON.toJSONString(loggerEntityVo), logFilePath);
    }

    /**
     * 拼接日志内容：首个参数为标题，其余参数按 key=value&key=value 拼接
     */
    public static String buildMessage(Object... args) {
        // If the first argument is not a String, the title is empty and becomes ":".
        String message = "";
        if (args[0] instanceof String) {
            message = (String) args[0];
        }
        // An ASCII or a full-width colon both count; otherwise one is appended, so "login" becomes
        // "login:".
        if (!StringUtil.contains(message, ":") && !StringUtil.contains(message, "：")) {
            message = MessageFormat.format("{0}:", message);
        }
        StringBuilder sb = new StringBuilder(message);
        // Trace: ("login", "user", "bob", "code", 3) yields "login:user=bob&code=3", since odd i
        // appends '=', even i appends '&', and the last item appends nothing.
        for (int i = 1; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                sb.append("null");
            } else if (arg instanceof String) {
                sb.append((String) arg);
            } else {
                // Exceptions are expanded to their full stack trace text.
                if (arg instanceof Exception) {
                    sb.append(stackTraceToString((Exception) arg));
                } else {
                    sb.append(arg.toString());
                }
            }
            if (i == args.length - 1) {
                //不输出任何符号
            } else if (i % 2 != 0) {
                sb.append("=");
            } else {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    /**
     * 获取调用者的文件名和方法名，以 "--" 分隔
     */
    public final String getCallerFileAndMethod() {

        // Same frame search as getCallerInfo; called from insertLogs, it returns the error/info
        // caller's file and method joined by "--", which saveLogEntity splits.
        StackTraceElement[] arr = Thread.currentThread().getStackTrace();
        String none = null;
        if (arr == null) {
            return none;
        }
        for (StackTraceElement stackTraceElement : arr) {
            if (!stackTraceElement.isNativeMethod()
                    && !stackTraceElement.getClassName().equals(Thread.class.getName())
                    && !stackTraceElement.getClassName().equals(LoggerUtil.class.getName())) {
                return MessageFormat.format("{0}--{1}",
                        stackTraceElement.getFileName().replace(".java", ""), stackTraceElement.getMethodName());
            }
        }
        return none;
    }
}
