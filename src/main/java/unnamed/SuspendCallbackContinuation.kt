/*
 * Packs twelve unrelated suspend lambdas into one continuation class and picks the body by caseId.
 * The bodies cover channel and flow forwarding, task lists, a value-slot block, a preferences edit
 * guarded by a reentrancy flag, handling of an OAuth result intent, token refresh and token
 * request, and a counted channel-consuming loop. A caller runs a body through invoke, which calls
 * create to build a fresh instance for the given completion and then starts invokeSuspend with
 * Unit. invokeSuspend is a label-driven state machine. Label 0 starts the body, and when a callee
 * returns COROUTINE_SUSPENDED the same instance is later resumed with the callee's result at label
 * 1, or at label 2 in case 10.
 */
package unnamed

import android.content.Intent
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * Both constructors pass 2 to SuspendBlock along with the completion, which matches the two
 * arguments that invoke accepts: the body's input and the continuation.
 */
class SuspendCallbackContinuation : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the body starts and 1 after the first suspending
     * call was issued. The value 2 is used only in case 10, after the element block was called.
     * Any other value makes a body log the resume-before-invoke error and return null.
     */
    var label: Int = 0
    /**
     * Chooses which body create, invoke and invokeSuspend run. create keeps it unchanged, except
     * that any value outside 0 to 10 becomes 11.
     */
    val caseId: Int
    /**
     * Holds either a value captured when the lambda was built (cases 0, 4, 6, 7, 8, 9) or the
     * argument passed to invoke (cases 1, 2, 3, 5 and 11). Case 10 reuses it to park the element
     * block across a suspension and clears it afterwards.
     */
    var payload: Any?
    val source: Any?

    constructor(payload: Any?, source: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.payload = payload
        this.source = source
    }

    /**
     * Used by bodies that capture only source; payload starts null, and create fills it with the
     * invocation argument where the body needs one.
     */
    constructor(source: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.source = source
        this.payload = null
    }

    /**
     * Builds the instance that actually runs, so each invoke gets its own label and payload. The
     * value argument is kept only in cases 1, 2, 3, 5 and the fallback. In cases 0, 4, 6, 7, 8 and
     * 9 the captured payload is copied and value is dropped, and case 10 keeps neither.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (caseId) {
        0 -> SuspendCallbackContinuation(payload as Producer, source as SendChannel<Any?>, completion, caseId)
        1 -> SuspendCallbackContinuation(source as ChannelFlow<Any?>, completion, caseId).also { it.payload = value }
        2 -> SuspendCallbackContinuation(source as Processor, completion, caseId).also { it.payload = value }
        3 -> SuspendCallbackContinuation(source as List<*>, completion, caseId).also { it.payload = value }
        4 -> SuspendCallbackContinuation(payload as Function2<Any?, Any?, Any?>, source as ValueSlot, completion, caseId)
        5 -> SuspendCallbackContinuation(source as Collector, completion, caseId).also { it.payload = value }
        6 -> SuspendCallbackContinuation(payload as Transaction, source as CallbackInterface, completion, caseId)
        7 -> SuspendCallbackContinuation(payload as Intent?, source as NidOAuthBridgeActivity, completion, caseId)
        8 -> SuspendCallbackContinuation(payload as StateHolder, source as PlatformMultiHandler, completion, caseId)
        9 -> SuspendCallbackContinuation(payload as StateHolder, source as AuthParams, completion, caseId)
        // Case 10 leaves payload null; its loop sets payload itself before each receive.
        10 -> SuspendCallbackContinuation(source as FlowScope, completion, caseId)
        else -> SuspendCallbackContinuation(source as EmitHandler, completion, 11).also { it.payload = value }
    }

    /**
     * Casts p1 to the type the chosen case expects and then starts the fresh instance from create.
     * The result is either the body's value or COROUTINE_SUSPENDED. A wrong argument type fails
     * with ClassCastException before any body work runs, even in cases where create then drops p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            1 -> (create(p1 as ProducerScope<Any?>, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            2 -> (create(p1 as EmitHandler, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            3 -> (create(p1 as EmitHandler, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            4 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            5 -> (create(p1 as Signal, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            6 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            7 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            8 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            9 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            10 -> (create(p1 as ChannelSource, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
            else -> (create(p1, p2 as Continuation<*>) as SuspendCallbackContinuation).invokeSuspend(Unit)
        }
    }

    /**
     * Each case hands result to Checks.throwOnFailure before using it, both on start and on
     * resume, except on the invalid-label path. Most cases return Unit. Case 4 returns the block's
     * value, case 6 returns a PreferenceMap, and case 9 returns the token manager's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val producer = payload as Producer
                    // label becomes 1 before the call, so if collect suspends, the resume lands on
                    // the branch that only checks the result and returns Unit.
                    label = 1
                    // Wraps the captured channel in a Request built with 0 and lets the producer
                    // collect into it.
                    if (producer.collect(Request(source as SendChannel<Any?>, 0), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val scope = payload as ProducerScope<Any?>
                    val flow = source as ChannelFlow<Any?>
                    label = 1
                    // Collects the captured flow into the producer scope that invoke received.
                    if (flow.collectTo(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val handler = payload as EmitHandler
                    val processor = source as Processor
                    label = 1
                    // The emit handler passed to invoke is processed by the captured processor.
                    if (processor.process(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val emitter = payload as EmitHandler
                    val tasks = source as List<*>
                    label = 1
                    // Runs the captured task list against the emitter passed to invoke.
                    if (ListTasks.runAll(tasks, emitter, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }
            4 -> {
                // Unlike most cases, case 4 returns what the block produced: directly when the
                // block completes at once, or as the resume result at label 1.
                val block = payload
                if (label != 0) {
                    if (label == 1) {
                        Checks.throwOnFailure(result)
                        result
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    Checks.throwOnFailure(result)
                    // The slot is read once at start, so this run never sees a later change to the
                    // slot's value.
                    val heldValue = (source as ValueSlot).value
                    label = 1
                    val value = (block as Function2<Any?, Any?, Any?>).invoke(heldValue, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    value
                }
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val signal = payload as Signal
                    val collector = source as Collector
                    label = 1
                    // Delivers the signal given to invoke to the captured collector.
                    if (Collector.deliver(collector, signal, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }
            }
            6 -> {
                // Runs a preferences edit through Scheduler.runIn in the transaction's context
                // while transaction.editing marks an edit in progress. Every exit after the flag
                // is set clears it again, whether it returns normally or throws.
                val transaction = payload as Transaction
                val editing = transaction.editing
                val editResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed result clears the flag before rethrowing, so a failed
                    // edit does not leave later edits refused.
                    try {
                        Checks.throwOnFailure(result)
                    } catch (throwable: Throwable) {
                        editing.set(false)
                        throw throwable
                    }
                    editResult = result
                } else {
                    Checks.throwOnFailure(result)
                    // A second edit started while the flag is set is refused: it logs and returns
                    // null without touching the flag, so the outer edit keeps its flag.
                    if (editing.get() == true) {
                        Logger.error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(true)
                    editResult = try {
                        val context = transaction.context
                        // Wraps the captured callback interface so the scheduler can run it in the
                        // transaction's context.
                        val runner = BlockRunner(source as CallbackInterface, null, 1)
                        label = 1
                        Scheduler.runIn(context, runner, this)
                    } catch (throwable: Throwable) {
                        editing.set(false)
                        throw throwable
                    }
                    // The edit flag stays set while suspended and is cleared once the edit resumes
                    if (editResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The cast is guarded as well: a result that is not a PreferenceMap clears the
                // flag and rethrows the ClassCastException.
                val handler = try {
                    editResult as PreferenceMap?
                } catch (throwable: Throwable) {
                    editing.set(false)
                    throw throwable
                }
                // Reached both right after a run that did not suspend and after a resume at label
                // 1.
                editing.set(false)
                handler
            }
            7 -> {
                // Turns the bridge activity's result intent into either an error finish or a token
                // request; only the token request can suspend.
                val data = payload as Intent?
                val activity = source as NidOAuthBridgeActivity
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    // A missing intent is treated as a user cancel: a fresh intent carrying
                    // user_cancel as both error code and description goes to finishWithError.
                    if (data == null) {
                        val intent = Intent()
                        intent.putExtra("oauth_error_code", "user_cancel")
                        intent.putExtra("oauth_error_desc", "user_cancel")
                        activity.finishWithError(intent, ErrorType.CLIENT_USER_CANCEL, "user_cancel")
                    } else {
                        val state = data.getStringExtra("oauth_state")
                        val code = data.getStringExtra("oauth_code")
                        val errorCode = data.getStringExtra("oauth_error_code")
                        val errorDescription = data.getStringExtra("oauth_error_desc")
                        val params = AuthParams(code, state, errorCode, errorDescription)
                        // An absent or empty code means failure. For example, an intent with
                        // oauth_error_code set and no oauth_code finishes with
                        // ErrorMapper.fromCode of that code, and a missing description becomes an
                        // empty string.
                        if (code == null || code.length == 0)  {
                            val failCode = data.getStringExtra("oauth_error_code")
                            val description = data.getStringExtra("oauth_error_desc") ?: ""
                            activity.finishWithError(data, ErrorMapper.fromCode(failCode), description)
                        } else {
                            // label is set only on this path, so the resume at label 1 always
                            // follows a token request and simply returns Unit.
                            label = 1
                            if (NidOAuthBridgeActivity.startRequestToken(activity, params, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    Unit
                }
            }
            8 -> {
                // Refreshes the access token and reports the outcome to the callback. The success
                // check appears twice, once for an immediate result and once for the resume at
                // label 1, and both copies must stay identical.
                val holder = payload as StateHolder
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        Checks.throwOnFailure(result)
                        response = result
                        val auth = response as AuthResponse
                        val accessToken = auth.accessToken
                        val error = auth.error
                        // Success needs a non-empty access token, a non-empty refresh token and an
                        // empty error code. For example, access token "a" with refresh token ""
                        // fails and goes to setMessage with the error code and description.
                        val succeeded = accessToken.length > 0 && auth.refreshToken.length > 0 && error.code.length == 0
                        val callback = source as PlatformMultiHandler
                        if (succeeded) {
                            callback.onSuccess()
                        } else {
                            callback.setMessage(error.code, auth.errorDescription)
                        }
                        Unit
                    }
                } else {
                    Checks.throwOnFailure(result)
                    // Set before the token manager is read, so loading is raised even if the cast
                    // below throws.
                    holder.loading.update(true)
                    // tokenManager holds its value untyped; anything other than a TokenManager
                    // throws here.
                    val manager = holder.tokenManager.value as TokenManager
                    label = 1
                    response = manager.refreshAccessToken(this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val auth = response as AuthResponse
                    val accessToken = auth.accessToken
                    val error = auth.error
                    val succeeded = accessToken.length > 0 && auth.refreshToken.length > 0 && error.code.length == 0
                    val callback = source as PlatformMultiHandler
                    if (succeeded) {
                        callback.onSuccess()
                    } else {
                        callback.setMessage(error.code, auth.errorDescription)
                    }
                    Unit
                }
            }
            9 -> {
                // Requests an access token with the captured params and returns the manager's
                // result unchanged, either directly or as the resume value.
                val holder = payload as StateHolder
                val tokenResult: Any?
                if (label != 0) {
                    if (label == 1) {
                        Checks.throwOnFailure(result)
                        result
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val manager = holder.tokenManager.value as TokenManager
                    val params = source as AuthParams
                    label = 1
                    tokenResult = manager.requestAccessToken(params, this)
                    if (tokenResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    tokenResult
                }
            }
            10 -> {
                // Receives elements from the FlowScope's channel and passes each one to its block,
                // ending with Unit once the counter reaches zero.
                val flowScope = source as FlowScope
                // The counter lives in the FlowScope, not in this instance. Starting from 3, the
                // third decrementAndGet returns 0 and the body ends.
                val remaining = (flowScope.counter as Counter).value as AtomicInteger
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Logger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 means the block already ran and suspended; only the decrement
                        // remains.
                        Checks.throwOnFailure(result)
                    } else {
                        // Label 1 means the body suspended while receiving: the block was parked
                        // in payload, and the resume result is the element to hand to it.
                        val block = payload as SuspendCallbackContinuation
                        Checks.throwOnFailure(result)
                        // payload is cleared and label moves to 2 before the block runs, so a
                        // suspension inside the block resumes at the decrement.
                        payload = null
                        label = 2
                        if (block.invoke(result, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    if (remaining.decrementAndGet() == 0) return Unit
                } else {
                    Checks.throwOnFailure(result)
                    // A non-positive count at start logs "Check failed." and returns null instead
                    // of receiving.
                    if (remaining.get() <= 0) {
                        Logger.error("Check failed.")
                        return null
                    }
                }
                // Receives elements from the channel one at a time and hands each to the block
                // until the shared counter runs out; a closed channel rethrows its close cause.
                receiving@ while (true) {
                    (flowScope.scope as ChannelSource).scopeContext().ensureActive()
                    // The block and channel are re-read from the FlowScope each round. The
                    // ensureActive call just above ends the loop with a CancellationException once
                    // the scope's job is no longer active.
                    val block = flowScope.block as SuspendCallbackContinuation
                    val channel = flowScope.channel as ChannelCore
                    // Set before any receive attempt so that, if receiving suspends, the resume at
                    // label 1 finds the block in payload.
                    payload = block
                    label = 1

                    // The channel state is read through its atomic field updaters: the
                    // senders-and-close word, the receivers counter and the current receive
                    // segment.
                    val sendersAndCloseStatusUpdater = ChannelCore.sendersAndCloseStatus
                    val receiversUpdater = ChannelCore.receivers
                    val receiveSegmentUpdater = ChannelCore.receiveSegment
                    var segment = receiveSegmentUpdater.get(channel) as Segment

                    while (!channel.isClosed(sendersAndCloseStatusUpdater.get(channel), true)) {
                        // getAndIncrement claims one cell number. Cells are grouped into segments
                        // of SEGMENT_SIZE; with a size of 32, counter 70 is index 6 of segment 2.
                        val receiversCounter = receiversUpdater.getAndIncrement(channel)
                        val segmentSize = ChannelConstants.SEGMENT_SIZE
                        val segmentId = receiversCounter / segmentSize
                        val index: Int = (receiversCounter % segmentSize).toInt()
                        if (segment.id != segmentId) {
                            // When the claimed cell lies in another segment, it is looked up
                            // starting from the current one. A null result skips this counter and
                            // claims the next.
                            segment = channel.findSegmentReceive(segmentId, segment) ?: continue
                        }
                        // The first attempt passes no waiter, so it can only return an element or
                        // a marker.
                        var element: Any? = channel.updateCellReceive(segment, index, receiversCounter, null)
                        if (element !== ChannelConstants.SUSPEND) {
                            if (element === ChannelConstants.FAILED) {
                                // FAILED means this cell yields nothing. cleanPrev runs only when
                                // the counter is below the senders counter, and then the next cell
                                // is claimed.
                                if (receiversCounter < channel.sendersCounter()) segment.cleanPrev()
                                continue
                            }
                            if (element === ChannelConstants.SUSPEND_NO_WAITER) {
                                // SUSPEND_NO_WAITER means the cell is empty for now. A cancellable
                                // waiter built from this continuation is offered to the same cell
                                // in a second updateCellReceive.
                                val waiter = ContinuationFactory.getOrCreateCancellable(intercepted())
                                try {
                                    val cellResult = channel.updateCellReceive(segment, index, receiversCounter, waiter)
                                    if (cellResult === ChannelConstants.SUSPEND) {
                                        // The waiter is parked in the cell, and its cancellation
                                        // is tied to this segment and index.
                                        waiter.invokeOnCancellation(segment, index)
                                    } else if (cellResult === ChannelConstants.FAILED) {
                                        if (receiversCounter < channel.sendersCounter()) segment.cleanPrev()
                                        // The cell failed even with the waiter installed. Further
                                        // cells are claimed in a loop, each tried with the same
                                        // waiter, until one parks it, yields a value, or the
                                        // channel is found closed.
                                        var retrySegment = receiveSegmentUpdater.get(channel) as Segment
                                        while (true) {
                                            if (channel.isClosed(sendersAndCloseStatusUpdater.get(channel), true)) {
                                                // If the channel closed meanwhile, the waiter is
                                                // resumed with the channel's receive exception as a
                                                // failure.
                                                val exception: Throwable = channel.receiveException()
                                                waiter.resumeWith(FailureResult(exception))
                                                break
                                            }
                                            val retryCounter = receiversUpdater.getAndIncrement(channel)
                                            val retrySegmentSize = ChannelConstants.SEGMENT_SIZE
                                            val retrySegmentId = retryCounter / retrySegmentSize
                                            val retryIndex = (retryCounter % retrySegmentSize).toInt()
                                            val cellSegment: Segment
                                            if (retrySegment.id != retrySegmentId) {
                                                cellSegment = channel.findSegmentReceive(retrySegmentId, retrySegment) ?: continue
                                            } else {
                                                cellSegment = retrySegment
                                            }
                                            val retryResult = channel.updateCellReceive(cellSegment, retryIndex, retryCounter, waiter)
                                            if (retryResult === ChannelConstants.SUSPEND) {
                                                waiter.invokeOnCancellation(cellSegment, retryIndex)
                                                break
                                            }
                                            if (retryResult === ChannelConstants.FAILED) {
                                                if (retryCounter < channel.sendersCounter()) cellSegment.cleanPrev()
                                                retrySegment = cellSegment
                                                continue
                                            }
                                            if (retryResult === ChannelConstants.SUSPEND_NO_WAITER) {
                                                // A waiter was supplied, so the no-waiter marker is
                                                // not a valid answer here.
                                                throw IllegalStateException("unexpected")
                                            }
                                            cellSegment.cleanPrev()
                                            // A value arrived for the retried cell, so the waiter
                                            // is resumed with it at once.
                                            waiter.resume(retryResult, null)
                                            break
                                        }
                                    } else {
                                        // The cell produced an element on the second attempt, so
                                        // the waiter is resumed with it directly.
                                        segment.cleanPrev()
                                        waiter.resume(cellResult, null)
                                    }
                                } catch (throwable: Throwable) {
                                    // Any exception while installing the waiter releases the
                                    // waiter before propagating.
                                    waiter.releaseClaimed()
                                    throw throwable
                                }
                                // Gives either the element already handed to the waiter or
                                // COROUTINE_SUSPENDED, which is returned below so that the resume
                                // arrives at label 1 with the element.
                                element = waiter.getResult()
                            } else {
                                // The element was available on the first attempt; only the earlier
                                // segments need cleanup.
                                segment.cleanPrev()
                            }
                            if (element === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            payload = null
                            label = 2
                            if (block.invoke(element, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // After the block returns without suspending, the counter is
                            // decremented, and any non-zero value starts the next round.
                            if (remaining.decrementAndGet() == 0) return Unit
                            continue@receiving
                        }
                        // Only a SUSPEND from the attempt without a waiter reaches here; it logs
                        // and returns null.
                        Logger.error("unexpected")
                        return null
                    }
                    throw channel.receiveException()
                }
            }
            else -> {
                // Fallback case 11 passes the invocation argument held in payload to the captured
                // EmitHandler and returns Unit whether or not the handler suspended.
                if (label != 0) {
                    if (label == 1) {
                        Checks.throwOnFailure(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Checks.throwOnFailure(result)
                    val handler = source as EmitHandler
                    label = 1
                    if (handler.handle(payload, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
