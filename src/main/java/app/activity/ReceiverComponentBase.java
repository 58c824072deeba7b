package app.activity;

/**
 * Collects the module and entry point a receiver-level component implements.
 */
public abstract class ReceiverComponentBase implements x9.ViewModelFactory.Module, aa.GeneratedEntryPoint {}
