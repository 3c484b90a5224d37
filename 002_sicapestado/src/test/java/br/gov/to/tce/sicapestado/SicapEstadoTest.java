/*
 * Runs the desktop program end to end with TestFX: Main opens on a new Stage, logs in through the
 * local HTTP server started by Sicaprest, and the wizard is walked with #btAvancar and #btVoltar.
 * The step shown is read from which step label is underlined. The folder choice is injected into
 * the static Session in place of the Procurar dialog, and cleared after each test along with all
 * open stages. Helpers wait up to 60 seconds for nodes or dialogs, and aviso reads a warning's
 * text and closes it so the next step can go on.
 */
package br.gov.to.tce.sicapestado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.sicapestado.main.Main;
import br.gov.to.tce.stubs.Sicaprest;

import com.jfoenix.controls.JFXTextField;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.NodeQueryUtils;
import org.testfx.util.WaitForAsyncUtils;

/**
 * O programa como Main o abre (login, depois o assistente), com AutenticacaoService apontado para
 * o stand-in do servidor de autenticacao.
 */
class SicapEstadoTest {

    /**
     * One server serves all tests: started once before them and stopped after the last.
     */
    private static HttpServer sicaprest;

    private final FxRobot robot = new FxRobot();

    @BeforeAll
    static void iniciar() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back to build the URL
        // property before any test opens Main.
        sicaprest = Sicaprest.iniciar(0);
        System.setProperty("sicaprest.url", "http://localhost:" + sicaprest.getAddress().getPort());
        // registerPrimaryStage starts the JavaFX toolkit for TestFX, and setImplicitExit(false)
        // keeps the FX thread alive when cleanupStages closes every window between tests.
        FxToolkit.registerPrimaryStage();
        Platform.setImplicitExit(false);
    }

    @AfterAll
    static void parar() {
        sicaprest.stop(0);
    }

    @AfterEach
    void fechar() throws Exception {
        FxToolkit.cleanupStages();
        // Clears the folder chosen in this test so the next one does not start with it.
        Session.setArquivos(null);
    }

    @Test
    void chavePadraoEntraEInformacoesMostraUgAnoERemessa() throws Exception {
        // Entrar is clicked without typing, so the key already in the field is used.
        entrar(null);
        assertEquals("Unidade Gestora de Teste", texto("#labelUnidadeGestora"));
        assertEquals("2019", texto("#labelAno"));
        assertEquals("1", texto("#labelRemessa"));
        assertTrue(robot.lookup("#labelInformacoes").queryAs(Label.class).isUnderline());
        // On the first step Voltar is disabled, so there is no way back from Informações.
        assertTrue(robot.lookup("#btVoltar").query().isDisabled());
    }

    @Test
    void chaveDesconhecidaEChaveCadastradaVaoAoServicoComum() throws Exception {
        abrir();
        digitar("chave-desconhecida");
        robot.clickOn("Entrar");
        // An unknown key stays on the login screen with a warning, so the second key can be typed
        // into the same field.
        assertEquals("Chave inválida", aviso());
        digitar("7c1e4b2a9d0f43e8a5b6c7d8e9f0a1b2");
        robot.clickOn("Entrar");
        esperarVisivel("#labelUnidadeGestora");
        assertEquals("Unidade Gestora de Teste", texto("#labelUnidadeGestora"));
    }

    @Test
    void selecaoSoAvancaComInfoRemessaDaChave() throws Exception {
        entrar("remessa-outro-cnpj");
        // Two clicks go from Informações through Seleção to the move into Validação, which is
        // refused because the folder's InfoRemessa names another CNPJ, leaving Seleção underlined.
        robot.clickOn("#btAvancar");
        robot.clickOn("#btAvancar");
        assertTrue(aviso().contains("Cnpj (InfoRemessa) = 11111111111111"));
        assertTrue(robot.lookup("#labelSelecaoArquivos").queryAs(Label.class).isUnderline());

        robot.clickOn("#btVoltar");
        // After going back one step, the folder is swapped through Session; the same two clicks
        // then reach Validação.
        entrarPasta("remessa-ok");
        robot.clickOn("#btAvancar");
        robot.clickOn("#btAvancar");
        assertTrue(robot.lookup("#labelValidacao").queryAs(Label.class).isUnderline());
    }

    @Test
    void validacaoSemErroLiberaTransmissaoEEnviarAvisaVersaoDeTestes() throws Exception {
        validar("remessa-ok");
        assertEquals("Validação realizada com sucesso.", aviso());
        assertTrue(mensagens().getItems().stream().noneMatch(m -> m.getTipo() == Mensagem.ERRO));
        // No ERRO messages, yet the table is not empty: the run still lists messages of other
        // kinds.
        assertTrue(mensagens().getItems().size() > 0);
        robot.clickOn("#btAvancar");
        assertTrue(robot.lookup("#labelTransmissao").queryAs(Label.class).isUnderline());
        robot.clickOn("Enviar");
        // Enviar only warns that this is a test version; nothing here checks that a remessa was
        // sent.
        assertTrue(aviso().contains("Essa é uma versão para Testes."));
    }

    @Test
    void validacaoComErroMostraOErroENaoAvanca() throws Exception {
        validar("remessa-erro");
        // The warning closing the run is dismissed without checking its text; the table is what is
        // checked.
        aviso();
        assertTrue(mensagens().getItems().stream().anyMatch(m -> m.getTipo() == Mensagem.ERRO
                && m.getConteudo().startsWith("O Campo 'idOrgao' deve conter 5 caracteres!")));
        robot.clickOn("#btAvancar");
        // After a failed validation, advancing is refused with this warning and the step stays on
        // Validação.
        assertEquals("Os arquivos XML's NÃO foram validados.", aviso());
        assertTrue(robot.lookup("#labelValidacao").queryAs(Label.class).isUnderline());

        // Uma nova validacao mostra so as suas mensagens.
        int quantas = mensagens().getItems().size();
        robot.clickOn("Iniciar Validação");
        aviso();
        // An equal count after a second run means the table is replaced with the new results
        // rather than appended to.
        assertEquals(quantas, mensagens().getItems().size());
    }

    @Test
    void validacaoQueFalhaAvisaErroENaoAvanca() throws Exception {
        // The good folder gets the wizard past Seleção; the folder is swapped only once Validação
        // is reached.
        entrar("remessa-ok");
        robot.clickOn("#btAvancar");
        robot.clickOn("#btAvancar");
        // O InfoRemessa.xml da pasta escolhida ficou sem registro antes da validacao.
        entrarPasta("remessa-sem-registro");
        robot.clickOn("Iniciar Validação");
        assertEquals("Erro ao Validar.", aviso());
        System.gc();
        System.runFinalization();
        robot.clickOn("#btAvancar");
        assertEquals("Os arquivos XML's NÃO foram validados.", aviso());
    }

    /** Entra com a chave padrao; com uma pasta, deixa-a escolhida como Procurar deixaria. */
    private void entrar(String pasta) throws Exception {
        abrir();
        robot.clickOn("Entrar");
        esperarVisivel("#labelUnidadeGestora");
        if (pasta != null) {
            entrarPasta(pasta);
        }
    }

    private void entrarPasta(String pasta) throws Exception {
        // The folder is read as a test resource; toURI and File need it to be a real directory,
        // not an entry inside a jar.
        File dir = new File(getClass().getResource("/" + pasta).toURI());
        Session.setFilePath(dir.getAbsolutePath());
        Session.setArquivos(Arrays.asList(dir.listFiles()));
    }

    private void validar(String pasta) throws Exception {
        entrar(pasta);
        robot.clickOn("#btAvancar");
        robot.clickOn("#btAvancar");
        robot.clickOn("Iniciar Validação");
        // This only waits for a dialog pane to exist; aviso then waits for it to be showing before
        // reading it.
        esperar(() -> robot.lookup(".dialog-pane").tryQuery().isPresent());
    }

    private void abrir() throws Exception {
        // Main.start must run on the FX thread, and Runnable cannot throw checked exceptions, so a
        // failure is rethrown there and this test sees it only as a timeout in esperarVisivel.
        Platform.runLater(() -> {
            try {
                new Main().start(new Stage());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        esperarVisivel("#tfChaveAutenticacao");
    }

    private void digitar(String chave) {
        // interact sets the text on the FX thread and waits for the resulting events before
        // returning.
        robot.interact(() -> robot.lookup("#tfChaveAutenticacao").queryAs(JFXTextField.class).setText(chave));
    }

    /** O texto do aviso aberto, que e fechado em seguida. */
    private String aviso() throws Exception {
        // Waits until a node labelled OK sits in a window that is showing, then lets pending FX
        // events finish so the content text is final before it is read.
        esperar(() -> robot.lookup("OK").tryQuery().map(n -> n.getScene().getWindow().isShowing()).orElse(false));
        WaitForAsyncUtils.waitForFxEvents();
        String texto = robot.lookup(".dialog-pane").queryAs(DialogPane.class).getContentText();
        // Clicking OK closes the dialog, so later lookups of .dialog-pane find only the next one.
        robot.clickOn("OK");
        return texto;
    }

    @SuppressWarnings("unchecked")
    private TableView<Mensagem> mensagens() {
        // The raw TableView from queryAs is cast to a TableView of Mensagem, which the unchecked
        // suppression covers.
        return robot.lookup("#tableView").queryAs(TableView.class);
    }

    private String texto(String id) {
        return robot.lookup(id).queryAs(Label.class).getText();
    }

    /** Espera o no aparecer ja disposto na tela, quando um clique nele pode dar certo. */
    private void esperarVisivel(String id) throws Exception {
        // Waiting for a visible match, not just an existing one, keeps clicks off nodes that are
        // not yet shown.
        esperar(() -> robot.lookup(id).match(NodeQueryUtils.isVisible()).tryQuery().isPresent());
    }

    private static void esperar(java.util.concurrent.Callable<Boolean> condicao) throws Exception {
        // waitFor throws a TimeoutException if the condition is still false after 60 seconds,
        // failing the test.
        WaitForAsyncUtils.waitFor(60, TimeUnit.SECONDS, condicao);
    }
}
