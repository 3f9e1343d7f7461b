/*
 * Runs the two-factor SDK under Robolectric against a local HTTP server seeded with process p1,
 * which offers SMS and email sessions. The entry-point view model is checked loading session types
 * and restoring from a saved activity bundle. The SMS interactor and business logic are checked
 * starting, checking and confirming codes. The repository, JSON mapper and ResourceMapper are
 * checked on their own. Server state lasts through a test, so a session must be started before it
 * is confirmed or expired.
 */
package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.zalvora.vpn.idleUntil
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType
import ru.evtatia.sdk.two_fa.api.model.SessionApi
import ru.evtatia.sdk.two_fa.api.model.SessionEmailApi
import ru.evtatia.sdk.two_fa.api.model.SessionPushAppApi
import ru.evtatia.sdk.two_fa.api.model.SessionSmsApi
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractorImpl
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure
import ru.evtatia.sdk.two_fa.exception.execute
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepositoryImpl
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractorImpl
import ru.evtatia.sdk.two_fa.utils.ResourceMapper
import standin.TwoFactorServer

@RunWith(RobolectricTestRunner::class)
class TwoFactorTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh server with p1
     * unconfirmed, and tearDown closes it.
     */
    private val server = TwoFactorServer().apply { addProcess("p1", "+70000000001", "sms", "email") }
    private val repository = AuthenticatorRepositoryImpl(server.url)

    @After
    fun tearDown() = server.close()

    /**
     * ViewModelProvider caches by key in the owner's store, so a second call on the same activity
     * returns the same model. The cast is unchecked because the class is passed without its type
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun entryPoint(owner: ComponentActivity, processId: String, interactor: EntryPointInteractor) =
        ViewModelProvider(owner, EntryPointViewModelFactory(Config(processId), interactor, owner))[
            EntryPointViewModelFactory.ENTRY_POINT, RuntimeViewModel::class.java
        ] as RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>

    @Test
    fun entryPointLoadsTheContentOrKeepsTheFailureForTheNextFactory() {
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val shown = mutableListOf<EntryPoint.State>()
        val model = entryPoint(first.get(), "p1", EntryPointInteractorImpl(repository))
        // observeForever needs no lifecycle owner, and keeping every emitted state lets the first
        // and the last be checked apart.
        model.states.observeForever { shown += it }
        idleUntil { shown.last() is EntryPoint.State.Content }
        // Before loading, the model shows Init with the process id; the types then arrive in
        // seeding order, sms before email.
        assertEquals(EntryPoint.State.Init("p1"), shown.first())
        assertEquals(listOf(SessionType.SMS, SessionType.EMAIL), (shown.last() as EntryPoint.State.Content).sessionTypes)

        val refused = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // A process the server does not know ends in InitialError with a TechnicalFailure, not a
        // rules violation.
        val failed = entryPoint(refused.get(), "unknown", EntryPointInteractorImpl(repository))
        idleUntil { failed.states.value is EntryPoint.State.InitialError }
        val failure = (failed.states.value as EntryPoint.State.InitialError).failure
        assertTrue(failure is TechnicalFailure)

        // Any call to noRequests.getContent throws, so the restored model must show an equal
        // InitialError from the saved bundle alone.
        val saved = Bundle().also { refused.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(ComponentActivity::class.java).setup(saved).get()
        val noRequests = object : EntryPointInteractor {
            override suspend fun getContent(processId: String): EntryPoint.Action = error("reloaded")
        }
        assertEquals(EntryPoint.State.InitialError("unknown", failure), entryPoint(restored, "unknown", noRequests).states.value)

        // Only the state class is asserted after this restore, so either the saved SMS list or the
        // EMAIL list from reloads satisfies it.
        failed.handleAction(EntryPoint.Action.LoadSuccess(listOf(SessionType.SMS)))
        idleUntil { failed.states.value is EntryPoint.State.Content }
        val resaved = Bundle().also { refused.saveInstanceState(it) }
        val reloads = object : EntryPointInteractor {
            override suspend fun getContent(processId: String): EntryPoint.Action = EntryPoint.Action.LoadSuccess(listOf(SessionType.EMAIL))
        }
        val reloaded = entryPoint(Robolectric.buildActivity(ComponentActivity::class.java).setup(resaved).get(), "unknown", reloads)
        idleUntil { reloaded.states.value is EntryPoint.State.Content }
    }

    @Test
    fun smsConfirmationStartsChecksAndConfirmsTheCode() = runBlocking {
        val interactor = SmsConfirmInteractorImpl(repository)
        val started = interactor.startAuthSession("p1") as SmsConfirm.Action.SessionStartSuccess
        assertEquals("+70000000001", started.session.phone)
        assertEquals(3, started.session.attemptsLeft)
        // The test expects a two-character entry to give UpdateCode and the server's full code to
        // give ConfirmCode.
        assertEquals(SmsConfirm.Action.UpdateCode("12"), interactor.checkCode("12", started.session.codeLength))
        val code = server.codeOf("p1")!!
        assertEquals(SmsConfirm.Action.ConfirmCode(code), interactor.checkCode(code, started.session.codeLength))

        // Choosing 1111 when the issued code is 0000 makes sure the guess is wrong whatever code
        // the server gave.
        val wrong = if (code == "0000") "1111" else "0000"
        // A wrong code with 3 attempts passed in comes back as InvalidSecretFailure with 2 left;
        // the right code with 2 then confirms p1 on the server.
        val failed = interactor.confirmCode("p1", wrong, 3) as SmsConfirm.Action.ConfirmFail
        assertTrue(failed.failure is RulesViolationFailure.InvalidSecretFailure)
        assertEquals(2, failed.attemptsLeft)
        assertEquals(SmsConfirm.Action.ConfirmSuccess, interactor.confirmCode("p1", code, 2))
        assertTrue(server.isConfirmed("p1"))
    }

    @Test
    fun confirmationFailuresKeepTheAttemptsOrAreTechnical() = runBlocking {
        val interactor = SmsConfirmInteractorImpl(repository)
        interactor.startAuthSession("p1")
        server.expire("p1")
        // After expiry the failure keeps attemptsLeft at the 2 passed in, unlike a wrong code,
        // which takes one off.
        val expired = interactor.confirmCode("p1", "0000", 2) as SmsConfirm.Action.ConfirmFail
        assertTrue(expired.failure is RulesViolationFailure.ActiveSessionIsExpiredFailure)
        assertEquals(2, expired.attemptsLeft)
        // An immediate restart is refused with VelocityCheckFailure, and an unknown process gives
        // TechnicalFail rather than ConfirmFail.
        assertTrue((interactor.startAuthSession("p1") as SmsConfirm.Action.SessionStartFail).failure is RulesViolationFailure.VelocityCheckFailure)
        val technical = interactor.confirmCode("unknown", "0000", 2)
        assertTrue((technical as SmsConfirm.Action.TechnicalFail).failure is TechnicalFailure)
    }

    @Test
    fun theLogicRestartsAFailedSessionThroughItsHandlers() = runBlocking {
        val shown = mutableListOf<SmsConfirm.State>()
        // Every handler returns Retry, so a command's result shows which handler ran, and
        // showState records what it received.
        val logic = SmsConfirmBusinessLogic(
            showState = { shown += it; SmsConfirm.Action.Retry },
            showEffect = { SmsConfirm.Action.Retry },
            source = { SmsConfirm.Action.Retry },
            interactor = SmsConfirmInteractorImpl(repository)
        )
        val error = SmsConfirm.State.InitialError("p1", NetworkConnectionFailure())
        // Retry from InitialError resets to Init for the same process with two commands: the first
        // shows that state, the second starts a session through the interactor.
        val out = logic(error, SmsConfirm.Action.Retry)
        assertEquals(SmsConfirm.State.Init("p1"), out.state)
        assertEquals(SmsConfirm.Action.Retry, out.commands[0]())
        assertEquals(listOf<SmsConfirm.State>(SmsConfirm.State.Init("p1")), shown)
        val session = (out.commands[1]() as SmsConfirm.Action.SessionStartSuccess).session
        // Feeding the start result back in gives Content with the session's 3 attempts.
        val content = logic(out.state, SmsConfirm.Action.SessionStartSuccess(session)).state as SmsConfirm.State.Content
        assertEquals(3, content.attemptsLeft)
    }

    @Test
    fun requestsAreRetriedWhileTheServerAsksForIt() = runBlocking {
        // Under the first busy setting the types still arrive; under the second the result holds a
        // ProcessingRequestFailure equal to one built from ProcessingRequest and 1.
        server.busy(2, 20)
        assertEquals(listOf(SessionType.SMS, SessionType.EMAIL), repository.getSessionTypes("p1").getOrThrow())
        server.busy(10, 1)
        assertEquals(ProcessingRequestFailure("ProcessingRequest", 1), repository.getSessionTypes("p1").exceptionOrNull())
        // execute turns a thrown IOException into a failed result holding NetworkConnectionFailure
        // instead of letting it escape.
        assertTrue(execute<Unit> { throw IOException("offline") }.exceptionOrNull() is NetworkConnectionFailure)
    }

    @Test
    fun sessionsAreReadByTheirType() {
        val mapper = AuthenticatorRepositoryImpl.mapper
        // The type field picks the subclass: sms, email and pushApp each give their own SessionApi
        // class, and pushApp needs only the two dates.
        fun read(json: String) = mapper.readValue(json, SessionApi::class.java)
        val dates = "\"validUntil\":\"2026-12-15T10:05:00\",\"nextAvailableFrom\":\"2026-12-15T10:01:00\""
        val sms = read("{\"type\":\"sms\",$dates,\"phone\":\"+7\",\"codeLength\":4,\"attemptsLeft\":3}") as SessionSmsApi
        assertEquals(LocalDateTime.of(2026, 12, 15, 10, 5), sms.validUntil)
        assertEquals(ApiSessionType.SMS, sms.type)
        assertEquals("a@b.c", (read("{\"type\":\"email\",$dates,\"email\":\"a@b.c\",\"codeLength\":6,\"attemptsLeft\":2}") as SessionEmailApi).email)
        assertTrue(read("{\"type\":\"pushApp\",$dates}") is SessionPushAppApi)
    }

    @Test
    fun eachFailureHasItsMessage() {
        // InvalidSecretFailure alone also takes the attempts left: 2 and 1 have their own texts, 0
        // shares the no-attempts text with NoAttemptsLeftFailure, and null gives the plain
        // invalid-code text.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val mapper = ResourceMapper(context)
        fun text(id: Int) = context.getString(id)
        assertEquals(text(R.string.two_fa_network_connection_error), mapper.map(NetworkConnectionFailure()))
        assertEquals(text(R.string.two_fa_default_error), mapper.map(TechnicalFailure()))
        assertEquals(text(R.string.two_fa_error_velocity_check_descritpion), mapper.map(RulesViolationFailure.VelocityCheckFailure()))
        assertEquals(text(R.string.two_fa_error_code_expired_error), mapper.map(RulesViolationFailure.ActiveSessionIsExpiredFailure()))
        assertEquals(text(R.string.two_fa_error_invalid_code_no_attempts), mapper.map(RulesViolationFailure.NoAttemptsLeftFailure()))
        val invalid = RulesViolationFailure.InvalidSecretFailure()
        assertEquals(text(R.string.two_fa_error_invalid_code_two_attempt_left), mapper.map(invalid, 2))
        assertEquals(text(R.string.two_fa_error_invalid_code_one_attempt_left), mapper.map(invalid, 1))
        assertEquals(text(R.string.two_fa_error_invalid_code_no_attempts), mapper.map(invalid, 0))
        assertEquals(text(R.string.two_fa_error_invalid_code), mapper.map(invalid, null))
    }
}
