/*
 * Reads a remessa's files from a path into their repositories, then can delete the stored rows
 * again. salvarRemessa reads InfoRemessa first, unless reinsertion mode is on, then the relational
 * files, then the budget files (remessa 1 or lower) or the monthly files. Each read goes through
 * salvar. salvar builds a repository class name from currentPkg and calls its lerXML method with
 * the path, the current InfoRemessa and the relacionais map. It then adds the repository's
 * listaErros to erros. The zerarDados overloads check the remessa key and delete the rows through
 * dropSchema, in the order given by repositoriosParaLimpar. Static fields such as
 * idUnidadeGestora, filePath and arquivoAtual are shared with other code.
 */
package br.gov.to.tce.application;

import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.repository.relacional.PublicacaoRepository;
import br.gov.to.tce.util.Envio;
import br.gov.to.tce.util.JayReflection;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.Label;

import javax.swing.JLabel;

public class RemessaContabil {

    public static String idUnidadeGestora = "";
    public static int quantidadeDivisorRemessa = 0;
    public static String filePath = "";
    private JProgressBar progressBarDetalhado;
    private JProgressBar progressBar;
    public JLabel status;
    public static String arquivoAtual = "";
    /**
     * Filled by salvarRemessa. Each relational file name maps to that file's records, keyed by
     * their id as text. The whole map goes to every later lerXML call, so budget and monthly
     * repositories can resolve references read earlier.
     */
    public HashMap<String, Object> relacionais = new HashMap<>();
    /**
     * Evaluated once, when this class is initialized. A mode set later through SicapFactory.modo
     * does not change it.
     */
    public static boolean validarDados = !SicapFactory.isModoDescarga(); // se for descarga PODE NAO VALIDAR

    public InfoRemessa remessa = new InfoRemessa();
    public int remessaAtual = -1;
    /**
     * Collects messages from every salvar call and every failed deletion. The code here only
     * appends to it and never clears it.
     */
    private List<Mensagem> erros = new ArrayList<>();
    /**
     * Model package that salvar turns into a repository package. It must hold the right package
     * before each salvar call.
     */
    private String currentPkg = "";
    private int arquivosLidos = 0;

    public List<Mensagem> getErros() {
        return erros;
    }

    /**
     * Appends to the existing messages rather than replacing them. A null list, such as a
     * repository without listaErros, adds nothing.
     */
    public void setErros(List<Mensagem> erros) {
        if (erros != null) {
            for (Mensagem erro : erros) {
                this.erros.add(erro);
            }
        }
    }

    public void setErros(Mensagem erro) {
        if (erro != null) {
            erros.add(erro);
        }
    }

    public InfoRemessa getRemessa() {
        return remessa;
    }

    public void setRemessa(InfoRemessa remessa) {
        this.remessa = remessa;
    }

    public void validaRemessa() {
        if (!validarDados) {
            return;
        }

    }

    /**
     * Advances the overall bar by one when one is attached. The status text is left alone in
     * descarga mode.
     */
    public void setAndamento(JLabel status) {
        if (progressBar != null) {
            progressBar.setValue(progressBar.getValue() + 1.0);
        }
        if (!SicapFactory.isModoDescarga()) {
            status.setText("Gravando " + arquivoAtual + " (" + getRemessa().getExercicio() + "/" + getRemessa().getRemessa() + ")");
        }
    }

    /**
     * Unlike the other overload, this one writes the status text even in descarga mode.
     */
    public void setAndamento(JLabel status, String textoAuxiliar) {
        if (progressBar != null) {
            progressBar.setValue(progressBar.getValue() + 1.0);
        }
        status.setText("Gravando " + arquivoAtual + " " + textoAuxiliar + " (" + getRemessa().getExercicio() + "/" + getRemessa().getRemessa() + ")...");
    }


    private final String pkgRelacional = "br.gov.to.tce.model.relacional";
    private final String pkgOrcamentario = "br.gov.to.tce.model.orcamentario";
    private final String pkgMensal = "br.gov.to.tce.model.mensal";

    public void salvarRemessa(String caminho, int exercicio, int remessa, int tipoUnidade, JProgressBar progressBar, JProgressBar progressBarDetalhado) throws Exception {
        salvarRemessa(caminho, exercicio, remessa, tipoUnidade, new Label(), progressBar, progressBarDetalhado);
    }

    /**
     * Only this.remessa, the progress bars and the static fields are set here. The int remessa
     * parameter picks the file lists but is not stored.
     */
    public void salvarRemessa(String caminho, int exercicio, int remessa, int tipoUnidade, Label status, JProgressBar progressBar, JProgressBar progressBarDetalhado) throws Exception {
        progressBarDetalhado.setVisible(true);
        this.progressBarDetalhado = progressBarDetalhado;
        this.progressBar = progressBar;
        List<String> relacionaisDaRemessa = Validation.getRelacionais(exercicio, remessa);
        // A remessa above 1 reads the monthly file list. Remessa 1, and any lower number, reads
        // the budget list.
        List<String> demaisArquivos = (remessa > 1) ? Validation.getDemaisArquivos(exercicio, remessa) : Validation.getOrcamento(exercicio, remessa);
        // The overall bar moves one step per file read by salvar.
        progressBar.setMaximum(1 + relacionaisDaRemessa.size() + demaisArquivos.size());
        // Restarts the count that salvar writes into the overall bar, so each call starts from
        // zero.
        arquivosLidos = 0;
        currentPkg = pkgRelacional;
        filePath = caminho;

        if (!SicapFactory.isModoReInsercao()) {
            arquivoAtual = "InfoRemessa";
            // salvar receives the InfoRemessa held before this read, and it appends the record
            // count to arquivoAtual.
            List<Object> infoRemessa = salvar(caminho, arquivoAtual);
            if (infoRemessa == null || infoRemessa.size() == 0) {
                throw (new ValidationException("Não foi encontrado nenhum registro no arquivo inforemessa!"));
            }
            this.remessa = (InfoRemessa) infoRemessa.get(0);
            // Copied to a static field so code outside this instance can read the unit of the
            // remessa just loaded.
            idUnidadeGestora = this.remessa.getIdUnidadeGestora();
        }
        //--relacionais
        for (String clazz : relacionaisDaRemessa) {
            arquivoAtual = clazz;
            // Reading relational files in list order matters: each file's records go into
            // relacionais before the next file's lerXML receives the map.
            addRelacional(clazz, salvar(caminho, clazz));
        }
        //-orcamentario (remessa 1) ou demais arquivos mensais
        currentPkg = (remessa > 1) ? pkgMensal : pkgOrcamentario;
        for (String clazz : demaisArquivos) {
            arquivoAtual = clazz;
            if (remessa > 1) {
                // Remainder files are read by the ordinary repositories. For example, EmpenhoResto
                // is read by EmpenhoRepository, while arquivoAtual keeps the file's own name for
                // the status text.
                if (clazz.toLowerCase().contains("empenhoresto")) {
                    clazz = "Empenho";
                }
                if (clazz.toLowerCase().contains("liquidacaoresto")) {
                    clazz = "Liquidacao";
                }
            }
            salvar(caminho, clazz);
        }

        // Reached only when no read throws.
        progressBarDetalhado.setVisible(false);
    }

    /**
     * For clazz Acao each record's idAcao property is the key, so an id of 7 becomes "7" and a
     * null id becomes "null". Records with the same id keep only the last one read.
     */
    private void addRelacional(String clazz, List<Object> registros) throws Exception {
        HashMap<String, Object> registrosPorId = new HashMap<>();
        for (Object item : registros) {
            registrosPorId.put(String.valueOf(JayReflection.getObject(item, "id" + clazz)), item);
        }
        relacionais.put(clazz, registrosPorId);
    }

    private List<Object> salvar(String caminho, String clazz) throws Exception {
        // With currentPkg br.gov.to.tce.model.relacional and clazz Acao, this instantiates
        // br.gov.to.tce.repository.relacional.AcaoRepository.
        Object object = JayReflection.newInstance(currentPkg.replace("model", "repository") + "." + clazz + "Repository");
        // Gives the repository the detailed bar through its jProgressBar field.
        JayReflection.setObject(object, "jProgressBar", progressBarDetalhado);

        // The method is looked up by its parameter types String, the InfoRemessa's class and
        // HashMap. It returns the records it read.
        List<Object> li = (List<Object>) JayReflection.executeMethod(object, "lerXML", Arrays.asList(String.class, remessa.getClass(), HashMap.class), caminho, remessa, relacionais);
        arquivoAtual += "(" + li.size() + " registros)";
        // Sets the bar to the number of files read so far rather than adding to its current value.
        progressBar.setValue(++arquivosLidos);
        //-- setando erros
        setErros((List<Mensagem>) JayReflection.getObject(object, "listaErros"));
        return li;
    }

    private void limpaProgressBarDetalhado() {
        if (progressBarDetalhado != null && !SicapFactory.isModoDescarga()) {
            progressBarDetalhado.setValue(0.0);
        }
    }

    /**
     * numeroLock is used only as a tag in the log lines written while deleting.
     */
    public void zerarDados(InfoRemessa remessa, int numeroLock) {
        if (remessa == null) {
            Envio.salvarLogFila("logFila", " Remessa ja esta limpa ou não existe ao tentar usar ZerarDados");
            System.out.println("Remessa ja esta limpa ou não existe ao tentar usar ZerarDados:");
        } else if (remessa.getChave() == null || remessa.getChave().isEmpty()) {
            Envio.salvarLogFila("logFila", " Chave invalida para limpar dados da remessa.");
            System.out.println("Chave invalida para limpar dados da remessa.");
        } else {
            limpar(remessa, numeroLock);
        }
    }

    /**
     * Each repository's dropSchema result is logged with the lock number. InfoRemessa's repository
     * is handled after the loop, so the unit record goes last.
     */
    private void limpar(InfoRemessa remessa, int numeroLock) {
        Object total = 0;
        try {
            if (remessa != null) {
                List<String> lista = repositoriosParaLimpar(remessa).stream().filter(o -> !o.equalsIgnoreCase("inforemessa")).collect(Collectors.toList());
                for (String arquivo : lista) {
                    // Each listed repository deletes its rows for the remessa key. The returned
                    // count is only logged.
                    total = JayReflection.executeMethod(arquivo, "dropSchema", Arrays.asList(String.class), remessa.getChave());
                    Envio.salvarLogFila("logFila", String.valueOf(numeroLock), " Limpando--->" + arquivo + "-> qtd:" + total);
                }
                // Reinsertion mode keeps the InfoRemessa row, matching salvarRemessa, which does
                // not read that file in this mode.
                if (!SicapFactory.isModoReInsercao()) {
                    total = JayReflection.executeMethod(pkgRelacional.replace("model", "repository") + ".InfoRemessaRepository",
                        "dropSchema", Arrays.asList(String.class), remessa.getChave());
                    Envio.salvarLogFila("logFila", String.valueOf(numeroLock), " Limpando--->InfoRemessa-> qtd:" + total);
                } else {
                    Envio.salvarLogFila("logFila", String.valueOf(numeroLock), " InfoRemessa não sera apagada (Modo de ReInsercao) ");
                }
            } else {
                Envio.salvarLogFila("logFila", " Remessa ja esta limpa ou não existe ao tentar usar ZerarDados!");
                System.out.println("Remessa ja esta limpa ou não existe ao tentar usar ZerarDados!");
            }
        } catch (Exception e) {
            // A failure stops the remaining deletions and reaches the caller as an ERRO in getErros().
            setErros(new Mensagem(this, Mensagem.ERRO, "Os dados da remessa não foram todos apagados: " + (e.getCause() != null ? e.getCause() : e)));
            e.printStackTrace();
        }
    }

    /**
     * Same guards as the overload above, but the deletion writes no per-repository log lines.
     */
    public void zerarDados(InfoRemessa remessa) {
        if (remessa == null) {
            Envio.salvarLogFila("logFila", " Remessa ja esta limpa ou não existe ao tentar usar ZerarDados");
            System.out.println("Remessa ja esta limpa ou não existe ao tentar usar ZerarDados:");
        } else if (remessa.getChave() == null || remessa.getChave().isEmpty()) {
            Envio.salvarLogFila("logFila", " Chave invalida para limpar dados da remessa.");
            System.out.println("Chave invalida para limpar dados da remessa.");
        } else {
            limpar(remessa);
        }
    }

    private void limpar(InfoRemessa remessa) {
        try {
            if (remessa != null) {
                // Publications are deleted first, and only in descarga mode. A failure there skips
                // every repository deletion.
                zerarPublicacao(remessa.getChave());
                List<String> lista = repositoriosParaLimpar(remessa);
                for (String arquivo : lista) {
                    JayReflection.executeMethod(arquivo, "dropSchema", Arrays.asList(String.class), remessa.getChave());
                }
            } else {
                Envio.salvarLogFila("logFila", " Remessa ja esta limpa ou não existe ao tentar usar ZerarDados!");
                System.out.println("Remessa ja esta limpa ou não existe ao tentar usar ZerarDados!");
            }
        } catch (Exception e) {
            setErros(new Mensagem(this, Mensagem.ERRO, "Os dados da remessa não foram todos apagados: " + (e.getCause() != null ? e.getCause() : e)));
            e.printStackTrace();
        }
    }

    /**
     * Repositories of the remessa's files in reverse load order, so rows that reference others
     * (budget or monthly rows, Acao, UnidadeOrcamentaria) are deleted before the rows they
     * reference. The remainder files are read by the Empenho and Liquidacao repositories.
     */
    private List<String> repositoriosParaLimpar(InfoRemessa remessa) {
        List<String> lista = new ArrayList<>();
        for (String arquivo : Validation.getRelacionais(remessa)) {
            // Inserting at the front reverses the list. Relational files A then B become B, A, and
            // the files added below go in front of them. For example, X then Y gives Y, X, B, A.
            lista.add(0, pkgRelacional.replace("model", "repository") + "." + arquivo + "Repository");
        }
        String pkg = ((remessa.getRemessa() > 1) ? pkgMensal : pkgOrcamentario).replace("model", "repository");
        // The same remessa-above-1 rule as salvarRemessa, applied to the InfoRemessa's own remessa
        // number.
        for (String arquivo : (remessa.getRemessa() > 1) ? Validation.getDemaisArquivos(remessa) : Validation.getOrcamento(remessa)) {
            if (!arquivo.endsWith("Resto")) {
                lista.add(0, pkg + "." + arquivo + "Repository");
            }
        }
        return lista;
    }

    /**
     * Returns dropSchema's result in descarga mode, and -1 without touching the database in any
     * other mode.
     */
    public int zerarPublicacao(String chave) {
        if (SicapFactory.isModoDescarga()) {
            PublicacaoRepository repository = new PublicacaoRepository();
            return repository.dropSchema(chave);
        }
        return -1;
    }

    public static String getMemoria() {
        // Integer division by 1048576 gives whole megabytes, rounded down. For example, 536870912
        // bytes shows as 512MB.
        return "MEM Total:" + Runtime.getRuntime().totalMemory() / 1048576 + "MB" + " | Free:" + Runtime.getRuntime().freeMemory() / 1048576 + "MB";
    }

}
